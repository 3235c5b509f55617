#!/bin/sh
# Stand-in for Windows running the wadOut.bat that Screamer writes (Task > Output WAD), with the
# game's `wader` WAD builder, neither of which this machine has. It carries out the lines of the
# working folder's wadOut.bat in order, reading `\` as `/`:
#   wader NAME TYPE  writes NAME.sfx: the lines of Sounds.txt that carry association #TYPE or #g
#   copy SRC DIR     copies SRC (a pattern) into DIR, making DIR when it is missing
#   del FILES        removes FILES (a pattern)
tr '\\' '/' < wadOut.bat | tr -d '\r' | while read -r command first second; do
	case "$command" in
	wader)
		awk -v type="#$second" '{ for (i = 2; i <= NF; i++) if ($i == type || $i == "#g") { print; next } }' \
			Sounds.txt > "$first.sfx" ;;
	copy)
		mkdir -p "$second" && cp $first "$second" ;;
	del)
		rm -f $first ;;
	esac
done
